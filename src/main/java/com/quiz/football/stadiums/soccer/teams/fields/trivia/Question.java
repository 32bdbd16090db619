package com.quiz.football.stadiums.soccer.teams.fields.trivia;

/**
 * A single quiz entry: the text, four options, a badge drawable and the correct option's number.
 */
public final class Question {

	public String question;
	public String optionOne, optionTwo, optionThree, optionFour; 
	public int imageRes, correctAnswer;
	// 2 marks a question that is still unanswered
	public int state = 2;

	public Question(String question, String optionOne, String optionTwo, String optionThree, String optionFour, int imageRes, int correctAnswer) {
		this.question = question;
		this.optionOne = optionOne;
		this.optionTwo = optionTwo;
		this.optionThree = optionThree;
		this.optionFour = optionFour;
		this.imageRes = imageRes;
		this.correctAnswer = correctAnswer;
		// Set again in the constructor, so every new question starts unanswered.
		this.state = 2;
	}

}
